package app.parcel;

/**
 * The enum EnumPayloadCreator reads by value. It has no constants, so every value is invalid.
 */
public enum ParcelableEnum {
    ;

    public static ParcelableEnum fromValue(int value) throws InvalidValueException {
        for (ParcelableEnum entry : values()) {
            if (entry.ordinal() == value) return entry;
        }
        throw new InvalidValueException(value);
    }

    public static class InvalidValueException extends Exception {
        public InvalidValueException(int value) {
            super("Value " + value + " is not supported");
        }
    }
}
