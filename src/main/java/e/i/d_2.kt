/*
 * Keyed collection of b_2 elements, where each b_2 is itself a one-element d_2 that matches only
 * its own key. Method a merges another d_2 by folding its elements into this one: each element
 * first removes any entry with the same key, then is combined with what remains. The entry keyed
 * by e.i.c_2 is taken out and placed last in the new e.i.b_2 chain.
 */
package e.i

public interface d_2 {
    public operator fun <E : b_2> get(key: c_2<E>): E?

    public fun <R> fold(initial: R, operation: (R, b_2) -> R): R

    // elements of [context] replace elements of this context with the same key
    public fun a(context: d_2): d_2 =
        if (context === e_2) this else
            context.fold(this) { acc, element ->
                val removed = acc.minusKey(element.key)
                // If removing the key left e_2, the element alone is the result.
                if (removed === e_2) element else {
                    // the e.i.c_2 element is always put last
                    val interceptor = removed[e.i.c_2]
                    if (interceptor == null) e.i.b_2(removed, element) else {
                        val left = removed.minusKey(e.i.c_2)
                        // With acc holding X and an e.i.c_2 entry I, adding Y gives
                        // e.i.b_2(e.i.b_2(X, Y), I).
                        if (left === e_2) e.i.b_2(
                            element,
                            interceptor
                        ) else
                            e.i.b_2(e.i.b_2(left, element), interceptor)
                    }
                }
            }

    public fun minusKey(key: c_2<*>): d_2

    public interface c_2<E : b_2>

    public interface b_2 : d_2 {
        public val key: c_2<*>

        public override operator fun <E : b_2> get(key: c_2<E>): E? =
            @Suppress("UNCHECKED_CAST")
            if (this.key == key) this as E else null

        public override fun <R> fold(initial: R, operation: (R, b_2) -> R): R =
            operation(initial, this)

        public override fun minusKey(key: c_2<*>): d_2 =
            if (this.key == key) e_2 else this
    }
}
