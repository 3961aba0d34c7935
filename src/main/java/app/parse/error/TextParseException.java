package app.parse.error;

import app.parse.TextException;

/**
 * Exception raised for text that could not be parsed.
 */
public class TextParseException extends TextException {

    /**
     * Fixed so serialized instances stay readable after recompiling; changing it breaks older
     * streams.
     */
    private static final long serialVersionUID = 4304633501674722597L;

    /**
     * Creates a TextParseException with the specified message.
     * @param message the detail message.
     * @param text the text that could not be parsed, not null.
     * @param column the position in the text; not stored.
     */
    public TextParseException(String message, CharSequence text, int column) {
        // Java requires the superclass call first, so the null check on text must follow it;
        // neither text nor column is kept.
        super(message);
        // Fails with a NullPointerException when the text is null
        text.toString();
    }

    /**
     * Creates a TextParseException with the specified message and cause.
     * @param message the detail message.
     * @param text the text that could not be parsed, not null.
     * @param column the position in the text; not stored.
     * @param cause the cause of this exception.
     */
    public TextParseException(String message, CharSequence text, int column, Throwable cause) {
        // Same ordering rule as the other constructor.
        super(message, cause);
        // Fails with a NullPointerException when the text is null
        text.toString();
    }

}
