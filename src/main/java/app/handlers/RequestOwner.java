package app.handlers;

/** The owner of an image-reader wrapper. */
public interface RequestOwner {
}
