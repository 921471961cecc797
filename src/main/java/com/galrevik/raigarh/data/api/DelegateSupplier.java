package com.galrevik.raigarh.data.api;

public final class DelegateSupplier implements kotlin.jvm.functions.Function0<Object> {

    // 0 supplies the base URL, any other value the API service
    public final int kind;

    public DelegateSupplier(int kind) {
        this.kind = kind;
    }

    /**
     * Each call resolves a fresh value, and a new Retrofit instance for the service.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return RetrofitClient.provideBaseUrl();
            default:
                return RetrofitClient.provideApiService();
        }
    }
}
