/*
 * Buffers a line that spans several reads of its LineReader owner; toString decodes it with the
 * owner's charset and drops one final CR, since a CRLF can be split across reads.
 */
package app.diskcache;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class LineOutputStream extends ByteArrayOutputStream {
   public final LineReader owner;

   public LineOutputStream(LineReader owner, int size) {
      super(size);
      this.owner = owner;
   }

   @Override
   public final String toString() {
      int length = this.count;
      byte[] bytes = this.buf;
      // Drop a trailing CR
      if(length > 0 && bytes[length - 1] == 13) {
         --length;
      }

      // A name taken from a Charset is expected to be supported, hence the AssertionError.
      try {
         String line = new String(bytes, 0, length, this.owner.charset.name());
         return line;
      } catch (UnsupportedEncodingException e) {
         throw new AssertionError(e);
      }
   }
}
