package app.parcel;

/**
 * Missing from the recovered sources, and so are its constants; written from its creator
 * (EnumPayloadCreator): only fromValue and InvalidValueException. No value is known, so every
 * value is invalid.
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
