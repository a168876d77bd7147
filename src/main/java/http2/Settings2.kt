package http2

/**
 * Settings values indexed by id.  By default, all values are unset.
 */

class Settings2 {
  /**
   * Bit i is set once id i has a value, since values alone cannot tell an unset id from one set to
   * zero.
   */
  private var flags = 0
  private val values = IntArray(COUNT)

  /**
   * Only ids set in other overwrite this instance; ids unset there keep their current values.
   */
  fun merge(other: Settings2) {
    for (i in 0 until COUNT) {
      if (!other.isSet(i)) continue
      set(i, other[i])
    }
  }

  fun set(id: Int, value: Int): Settings2 {
    // Ids outside 0 until COUNT are ignored without error, so flags only ever holds bits 0..9.
    if (id in values.indices) {
      flags = flags or (1 shl id)
      values[id] = value
    }
    return this
  }

  operator fun get(id: Int): Int {
    return values[id]
  }

  /**
   * Returns the header table size, or -1 if unset.
   */
  val headerTableSize: Int
    get() = if (flags and 0x2 != 0) values[HEADER_TABLE_SIZE] else -1

  /**
   * Returns the initial window size, or [DEFAULT_INITIAL_WINDOW_SIZE] if unset.
   */
  val initialWindowSize: Int
    get() = if (flags and 0x80 != 0) values[INITIAL_WINDOW_SIZE] else DEFAULT_INITIAL_WINDOW_SIZE

  /**
   * Returns the maximum number of concurrent streams, or [Int.MAX_VALUE] if unset.
   */
  val maxConcurrentStreams: Int
    get() = if (flags and 0x10 != 0) values[MAX_CONCURRENT_STREAMS] else Int.MAX_VALUE

  /**
   * Returns the max frame size, or [defaultValue]
   * if unset.
   */
  fun getMaxFrameSize(defaultValue: Int): Int {
    // 0x20 is 1 shl MAX_FRAME_SIZE (5); likewise 0x2, 0x10 and 0x80 above are the bits for ids 1,
    // 4 and 7.
    return if (flags and 0x20 != 0) values[MAX_FRAME_SIZE] else defaultValue
  }

  fun isSet(id: Int): Boolean {
    return flags and (1 shl id) != 0
  }

  fun size(): Int {
    // Counts the ids that have a value, e.g. with ids 1 and 7 set this returns 2.
    return Integer.bitCount(flags)
  }

  companion object {
    const val HEADER_TABLE_SIZE = 1
    const val MAX_CONCURRENT_STREAMS = 4
    const val MAX_FRAME_SIZE = 5
    const val INITIAL_WINDOW_SIZE = 7
    const val COUNT = 10
    const val DEFAULT_INITIAL_WINDOW_SIZE = 65535
  }
}
