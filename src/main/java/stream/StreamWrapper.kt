package stream

import java.io.FilterInputStream
import java.io.InputStream

/** An input stream passed through unchanged (the copy in MusicDownloader reads through it). */
class StreamWrapper(input: InputStream) : FilterInputStream(input)
