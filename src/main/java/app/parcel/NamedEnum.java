package app.parcel;

/**
 * Missing from the recovered sources, and so are its constants; written from its creator
 * (NamedEnumCreator): only fromName and InvalidNameException. No name is known, so every name is
 * invalid.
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
