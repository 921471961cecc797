package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wrapper for UI state.
 */
public abstract class Result<T> {

    /**
     * Loading for Kotlin callers, typed to the Result<T> they assign it to (a Java nested class is
     * no value there).
     */
    @SuppressWarnings("unchecked")
    public static <T> Result<T> loading() {
        return (Result<T>) Result.Loading.INSTANCE;
    }

    public static final class Success<T> extends Result<T> {
        public final T data;
        public final String message;

        // Kotlin callers build Result.Success(data) without a message.
        public Success(T data) {
            this(data, null);
        }

        public Success(T data, String message) {
            this.data = data;
            this.message = message;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Any Success matches, whatever its type argument, since generics are erased; equality
            // then rests on data and message, each of which may be null.
            if (!(o instanceof Result.Success)) {
                return false;
            }
            Result.Success other = (Result.Success) o;
            Object otherData = other.data;
            if (!Intrinsics.areEqual(data, otherData)) {
                return false;
            }
            if (!Intrinsics.areEqual(message, other.message)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            T currentData = data;
            // Null fields hash as 0; e.g. a data hash of 2 and a message hash of 5 give 2 * 31 + 5
            // = 67.
            int result = (currentData == null ? 0 : currentData.hashCode()) * 31;
            String currentMessage = message;
            return result + (currentMessage != null ? currentMessage.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return new StringBuilder("Success(data=").append(data).append(", message=").append(message).append(')').toString();
        }
    }

    /**
     * Loading extends the raw Result, so it can be assigned to any Result<T> through an
     * unchecked conversion.
     * Error is generic, so Kotlin infers the Result<T> it is assigned to.
     */
    public static final class Error<T> extends Result<T> {
        public final String message;

        public Error(String message) {
            this.message = message;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Result.Error)) {
                return false;
            }
            Result.Error other = (Result.Error) o;
            if (!Intrinsics.areEqual(message, other.message)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return message.hashCode();
        }

        @Override
        public final String toString() {
            return new StringBuilder("Error(message=").append(message).append(')').toString();
        }
    }

    public static final class Loading extends Result {
        /**
         * Loading keeps Object equality, so an equals check against it holds only for INSTANCE
         * itself.
         */
        public static final Result.Loading INSTANCE = new Result.Loading();
    }
}
