/*
 * Element of d_2 keyed by its companion b_2; get and minusKey match that companion by identity
 * only.
 */
package e.i

public interface c_2 : d_2.b_2 {
    public companion object b_2 : d_2.c_2<c_2>

    public override operator fun <E : d_2.b_2> get(key: d_2.c_2<E>): E? {
        @Suppress("UNCHECKED_CAST")
        return if (key === b_2) this as E else null
    }

    public override fun minusKey(key: d_2.c_2<*>): d_2 {
        return if (key === b_2) e_2 else this
    }
}
