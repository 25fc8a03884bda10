package app.stream;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;

/**
 * A queue of byte buffers, moved along without copying until read.
 */
public class ByteChunks {
    private final ArrayDeque<ByteBuffer> buffers = new ArrayDeque<>();

    public ByteChunks() {
    }

    public ByteChunks(byte[] bytes) {
        buffers.add(ByteBuffer.wrap(bytes));
    }

    /**
     * Appends all of this queue's buffers to target, leaving this one empty.
     */
    public void moveTo(ByteChunks target) {
        target.buffers.addAll(buffers);
        buffers.clear();
    }

    /**
     * Reads and removes every buffer as one string; a null charset reads UTF-8.
     */
    public String readString(Charset charset) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (!buffers.isEmpty()) {
            ByteBuffer buffer = buffers.poll();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            out.write(bytes, 0, bytes.length);
        }
        return new String(out.toByteArray(), charset != null ? charset : StandardCharsets.UTF_8);
    }
}
