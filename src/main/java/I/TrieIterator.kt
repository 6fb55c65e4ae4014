package I

/**
 * Iterates the leaves of a trie of nested arrays. The arrays on the way from the root to
 * the current leaf are kept in [path], so a step only refills the levels that changed.
 */
class TrieIterator(root: Array<Any?>, start: Int, end: Int, height: Int) :
    a_2(start, end) {
    private var height: Int = height
    private var path: Array<Any?> = arrayOfNulls(height)
    private var atEnd: Boolean = start == end

    init {
        path[0] = root
        // An empty range fills the path for start - 1 so every level holds an existing array, and
        // a later previous() can read it without refilling.
        fillPath(start - if (atEnd) 1 else 0, 1)
    }

    private fun leafValue(): Any? {
        // The 0x1f mask keeps the low 5 bits, 0..31, which pick the slot in the bottom array; for
        // example 70 and 0x1f is 6.
        val lastIndex = d() and 0x1f
        @Suppress("UNCHECKED_CAST")
        val node = path[height - 1] as Array<Any?>
        return node[lastIndex]
    }

    private fun fillPath(from: Int, firstHeight: Int) {
        // Each level takes 5 bits. With height 3 and firstHeight 1 the shifts are 10, then 5.
        var lastShift = (height - firstHeight) * 5
        for (i in firstHeight until height) {
            @Suppress("UNCHECKED_CAST")
            val node = (path[i - 1] as Array<Any?>)
            path[i] = node[l_2.a(from, lastShift)]
            lastShift -= 5
        }
    }

    private fun shiftPath(index: Int) {
        var lastShift = 0
        while (l_2.a(d(), lastShift) == index) {
            lastShift += 5
        }
        if (lastShift > 0) {
            // Only levels below the first unchanged one are refilled. With height 3 and lastShift
            // 5, h is 1 and refilling starts at level 2.
            val h = height - lastShift / 5 - 1
            fillPath(d(), h + 1)
        }
    }

    fun reset(root: Array<Any?>, start: Int, end: Int, height: Int) {
        f(start)
        g(end)
        this.height = height
        if (path.size < height) {
            path = arrayOfNulls(height)
        }
        path[0] = root
        atEnd = start == end
        fillPath(start - if (atEnd) 1 else 0, 1)
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        val value = leafValue()
        f(d() + 1)
        if (d() == e()) {
            atEnd = true
        } else {
            shiftPath(0)
        }
        return value
    }

    /**
     * Similar to [next] but moves in reverse.
     */
    override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()
        f(d() - 1)
        // The path already holds the last element, because init, reset and next leave it there
        // when atEnd is set, so no refill is needed.
        if (atEnd) {
            atEnd = false
        } else {
            // 31 is the highest slot the 0x1f mask allows.
            shiftPath(31)
        }
        return leafValue()
    }
}
