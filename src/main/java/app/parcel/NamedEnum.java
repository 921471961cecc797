package app.parcel;

/**
 * The enum NamedEnumCreator reads by name. It has no constants, so every name is invalid.
 */
public enum NamedEnum {
    ;

    public static NamedEnum fromName(String name) throws InvalidNameException {
        for (NamedEnum entry : values()) {
            if (entry.name().equals(name)) return entry;
        }
        throw new InvalidNameException(name);
    }

    public static class InvalidNameException extends Exception {
        public InvalidNameException(String name) {
            super("Name " + name + " is not supported");
        }
    }
}
