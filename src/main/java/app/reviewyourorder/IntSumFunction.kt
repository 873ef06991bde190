/*
 * Singleton two-argument function that returns the Int sum; the sum wraps around on overflow.
 */
package app.reviewyourorder

internal object IntSumFunction : (Int, Int) -> Int {
    override fun invoke(a: Int, b: Int): Int {
        return a + b
    }
}
