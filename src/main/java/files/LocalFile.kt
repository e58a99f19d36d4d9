package files

import java.io.InputStream

/** A local file the backup may upload: its content, opened on demand (null when it cannot be read). */
interface LocalFile {
    fun openStream(): InputStream?
}
