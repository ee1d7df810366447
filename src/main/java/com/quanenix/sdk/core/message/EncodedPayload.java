/*
 * Builds a binary frame from fixed-width header fields, a typed message body and a typed payload,
 * then wraps the joined bytes in a BinaryMessage subclass. create calls fill on the Message and
 * PayloadHolder before reading their type, size and bytes or data, so fill must set those fields.
 * The argument order of the concat call is the frame layout.
 */
package com.quanenix.sdk.core.message;

import com.quanenix.sdk.core.codec.BinaryMessage;
import com.quanenix.sdk.core.codec.Encoder;

public class EncodedPayload extends BinaryMessage {
    /**
     * magic must have at least two characters, and only the first two are encoded. Each assert
     * checks the width Encoder returned and runs only when assertions are enabled. Exceptions from
     * fill propagate to the caller.
     */
    public static EncodedPayload create(
            String magic, long timestampMillis, Message message,
            short sequenceNumber, PayloadHolder payloadHolder) throws Exception {
        byte[] bytes;

        bytes = Encoder.encodeByte((byte)1);
        assert(bytes.length == 1);
        byte[] version = bytes;

        bytes = Encoder.encodeChars(magic.charAt(0), magic.charAt(1));
        assert(bytes.length == 2);
        byte[] magicBytes = bytes;

        bytes = Encoder.encodeLong(timestampMillis);
        assert(bytes.length == 8);
        byte[] timestamp = bytes;

        bytes = Encoder.encodeReserved();
        assert(bytes.length == 2);
        byte[] reserved0 = bytes;

        // This must run before type, size and bytes are read, since those fields are only set by
        // fill.
        message.fill();

        bytes = Encoder.encodeByte(message.type);
        assert(bytes.length == 1);
        byte[] messageType = bytes;

        bytes = Encoder.encodeByte(message.size);
        assert(bytes.length == 1);
        byte[] messageLength = bytes;

        // Cloning keeps later changes to message.bytes out of this frame.
        bytes = (byte[])message.bytes.clone();
        // size is a signed byte, so masking with 0xff reads it as 0 to 255: (byte)200 is stored as
        // -56 and masks back to 200.
        assert(bytes.length == ((int)message.size & 0xff));
        byte[] messageBytes = bytes;

        bytes = Encoder.encodeShort(sequenceNumber);
        assert(bytes.length == 2);
        byte[] sequence = bytes;

        bytes = Encoder.encodeReserved();
        assert(bytes.length == 2);
        byte[] reserved1 = bytes;

        payloadHolder.fill();

        bytes = Encoder.encodeByte(payloadHolder.type);
        assert(bytes.length == 1);
        byte[] payloadType = bytes;

        bytes = (byte[])payloadHolder.data.clone();
        assert(bytes.length == ((int)payloadHolder.type & 0xff));
        byte[] payloadData = bytes;

        bytes = Encoder.encodeTrailer();
        assert(bytes.length == 4);
        byte[] checksum = bytes;

        return new EncodedPayload(Encoder.concat(
                version,
                magicBytes,
                timestamp,
                reserved0,
                messageType,
                messageLength,
                messageBytes,
                sequence,
                reserved1,
                payloadType,
                payloadData,
                checksum
        ));
    }

    /**
     * Any exception from create is dropped, leaving null as the result.
     */
    public static EncodedPayload empty() {
        EncodedPayload payload = null;
        try {
            payload = EncodedPayload.create(
                    "",
                    0,
                    new Utf8Payload(""),
                    (short)0,
                    new ZeroPayload());
        } catch (Exception e) {
            // never mind
        }
        return payload;
    }

    public EncodedPayload(byte[] bytes) {
        super(bytes);
    }
}
