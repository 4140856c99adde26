package welsara;

import java.nio.charset.CharacterCodingException;

/**
 * Turns the bytes of a text field into a String.
 */
interface Codec {
    String decode(byte... bytes) throws CharacterCodingException;
}
