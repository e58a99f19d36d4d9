package app.diskcache;

import app.diskcache.f_2;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Reads LF- or CRLF-ended lines through an 8192-byte buffer. Bytes `pos` up to `end` are still
 * unread.
 */
public final class LineReader implements Closeable {
   public final Charset charset;
   public byte[] buffer;
   public int pos;
   public int end;
   public final InputStream stream;

   /**
    * Constructs a new {@code LineReader} with an 8192 byte buffer.
    *
    * @param stream the {@code InputStream} to read data from.
    * @param charset the encoding used to decode the bytes.
    * @throws NullPointerException if {@code charset} is null.
    * @throws IllegalArgumentException if {@code charset} is not supported.
    */
   public LineReader(FileInputStream stream, Charset charset) {
      if (charset == null) {
         throw new NullPointerException();
      } else if (!charset.equals(f_2.a)) {
         throw new IllegalArgumentException("Unsupported encoding");
      } else {
         this.stream = stream;
         this.charset = charset;
         this.buffer = new byte[8192];
      }
   }

   /**
    * Closes this reader. This implementation closes the source stream
    * and releases the buffer. Nothing is done if this reader has already been
    * closed.
    *
    * @throws IOException if an error occurs while closing this reader.
    */
   @Override
   public final void close() throws IOException {
      // Locks the same monitor as readLine, so close cannot release the buffer during a read.
      synchronized (this.stream) {
         if (this.buffer != null) {
            this.buffer = null;
            this.stream.close();
         }
      }
   }

   /**
    * Reads the next line. A line ends with {@code "\n"} or {@code "\r\n"},
    * this end of line marker is not included in the result.
    *
    * @return the next line from the input.
    * @throws IOException if the reader is already closed or some other IO error
    *             occurs.
    */
   public final String readLine() throws IOException {
      // `buffer` being null is the closed state.
      synchronized (this.stream) {

         if (this.buffer == null) {
            throw new IOException("LineReader is closed");
         }

         // Read more data if we are at the end of the buffered data.
         if (this.pos >= this.end) {
            int length = this.buffer.length;
            int read = this.stream.read(this.buffer,0, length);
            if (read == -1) {
               // End of input is signalled by EOFException, never by null.
               throw new EOFException();
            }
            this.pos = 0;
            this.end = read;
         }
         // Try to find a LF. Eat the CR at the end of the line, if any.
         for (int i = this.pos; i != this.end; ++i) {
            if (this.buffer[i] == '\n') {
               // The i != pos check stops the CR lookup from reading before the line start. For
               // example, "ab\r\ncd" from pos 0 gives "ab", and pos moves to 4.
               int lineEnd = (i != this.pos && this.buffer[i - 1] == '\r') ? i - 1 : i;
               String res = new String(this.buffer, this.pos, lineEnd - this.pos,
                     this.charset.name());
               this.pos = i + 1;
               return res;
            }
         }
         // Let's anticipate up to 80 characters on top of those already read.
         LineOutputStream out = new LineOutputStream(this, (this.end - this.pos) + 80);
         loop: while (true) {
            // On later passes pos is 0, so the whole refilled buffer is copied.
            out.write(this.buffer, this.pos, this.end - this.pos);
            // Mark unterminated line in case the read throws EOFException or
            // IOException.
            this.end = -1;
            int length = this.buffer.length;
            int read = this.stream.read(this.buffer,0, length);
            if (read == -1) {
               // A final line with no LF is dropped, and this exception is raised instead.
               throw new EOFException();
            }
            this.pos = 0;
            this.end = read;
            for (int index = 0; index != this.end; ++index) {
               if (this.buffer[index] == '\n') {
                  // An LF at index 0 adds nothing. Any CR still at the end of `out` is removed by
                  // LineOutputStream.toString.
                  if (index != this.pos) {
                     out.write(this.buffer, this.pos, index - this.pos);
                  }
                  this.pos = index + 1;
                  break loop;
               }
            }
         }
         return out.toString();
      }
   }
}
