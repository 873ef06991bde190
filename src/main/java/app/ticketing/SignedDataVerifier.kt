/*
 * Keeps only those entries of a comma-separated "data|signature" list whose signature checks out
 * against a built-in RSA public key. parseVerifiedData splits the input, or falls back to the
 * built-in signed list when the input is empty, and hands each pair to verifySignature.
 * verifySignature decodes the Base64 signature and key and runs a SHA256withRSA check. A malformed
 * or failing entry is skipped without an error, so the result may be empty.
 */
package app.ticketing

import android.util.Base64
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Fallback list used only when the caller passes an empty string, in the same comma-joined
 * "data|signature" form.
 */
private const val DEFAULT_SIGNED_DATA =
    "VEjsI8o0gzCTX+9GxqvCyGe4WdO7BNOwAcpyIGhrjFU=|3txx/F0glpMEk+QKRkmHQsf60Mu60uy6/1vUgx12Luxom8mBELaSwTBeiPvd0VP3CFVQBWlPJ4OEyqCuzimT9sMHItLWGy6dHmzNebrtm4tkwn2HWdkbS8lo9LF60GCCGknKoFMt0eG57KzfmYivvGlC8aJ8H3peOnl8g69l4Pmg1jDjgv8B0yYVzFH+qyI5iVZOM84OWf6NOmrXX90c53vYDvALNOfeQbiyZmsMiluU9FreazHmhzYgIvB8pTNscSvA0NAtCdYglsvnqTvp6HIU7jVk0uXexgERD+/HQP4Ob0I1pMUuRxLWWGCUXk6iGfMk2ywfMREuPK9yTHxOzQ==,E3tYcwo9CiqATmKtpMLW5V+pzIq+ZoDmpXSiJlXGmTo=|iGr9Nw6qkQC1Y5gzdGNKL2fjJUUNuD6zdM80xLwAPfbpIGvkJmo5hLQPE86QovD+3QXxxm2fsGQ64bswJp4D45XepSaYlk9bFuWRaRvYeLfhbf3PHSqunx9YNRmxPczDaNETV9RwBZMPaAR9z8a95OUf9+pIIMvVSkaWQILvkVARCct1DXT3mdAZfGUpyh6ibmAT7vZtTwYzKPvLkGgS+pNsm+/jyUt+K4/JLYe/fHGHtUazOiv/sykKY5zA4U2XncNvq63veKCAs11kqiRATcLw2iFEs9tqIWLp9OL5FzoLlxh4nJniSW9kE2kVxQHFvtd5IkesG24XahDw+Wyn/A==,i7WTqTvh0OioIruIfFR4kMPnBqrS2rdiVPl/s2uC/CY=|OobJTLeyLL9xfvYDzbNtlCdE1rZOB7YHldmhc5V913Rj/UrM4l0UJ1/NV7KLVKhDKl9w2DE5ixLZtDFdv4iYH89UnNdIP4JTP6eKhzZTk1SC3YCE4tDLN5y2e5DYx9RNKH0zQnaKc9G8Er6ibmGNT6o718gLyDgqrkmyhjKmilWdMhb9R/vHYEgy2KoS0kaQiV1HXJxhsTGmViObzdWMi7SQKv7kM0KufMIjKz66vsqf865pGSTnLBf1JAQ7+gCwoFLtdPfTQIDe9Uk2MAlPu3lSILy5PzI0HNWfCPKfWdtANiVnxsKHsAiL+2Tw2YbCPOt6hcPgDrhptnsYyu9gMA==,5jDjBQiFThEk9H4aCu+o77tNZEEjTNL2DDr850X6zCM=|OHBl7MUSxgEa+VbIkXfIT9eBNrcSpBEqkkKYf+TOPLxWM7RCfCoI+unDdIVxvz5KXu6bD4Tv9dZNw1bKbP0Jd8DX6b69s6L9xNshaZawUtabIaLQnyQ8a5D8aHdfcMex+LtHSDA5S9nmaH2gY1JQcvapCvQ9m11mCmbuPQZP6+pYD1Qzk7qBWScw8wovdMAh9dovhaE4WG8dk52P8kZwNQT63qBm+t30dRVwjZQrPH7Wfu8K7sDmp2hFBZMpxx3tKooaBFNRl/d/pAfT1Jc60o4LxlXOzgNwXKFm7OsRmkbmFPH1ViasY//QVN7Ab3c8qnV4/7le50ijcJcZ7arv9w==,NHwusbC7w844JzTmvIRIo8NL7D6StITK9phzFgtJi0w=|UT5gyD+Oki5d7Y2l4cX+o70FvvT9enlOr5bdZ1VTGLc3P8YAJv2ns03+frhoRL+3mw1pZPdR4Do3JpvyCiyQiEX5XCLmU7FvxZJsB3HO1HPI2LIlryQ9u8aztgX4+lJdwQ8We1u3Bo70RRy3dIhBD4+JaaPekf+s2re0ZKEmAKn5XDOYYNq5qRd46KedDdJ/oSyCY+ZxLr0tvk1JOhZYrCMZ+Ms+3AlmYSfbIj4VCBTQ4wBK7xaAkpi1GWUTSt/wWNv9TGzGHwyDkJHTlP5uqdmP0trKAYgsDfkBQhCdyTml1RHM0KFnqoySQunFX3yboUmHE16kwnMxR1c+DY+wDw==,JX4ui8QOKVKLd16YX77B+7wGGxFYjLJpZISsIjlPr+w=|RL/UyjsMHtomIyHG1ZHNy7kKO/zybJ8tSAJiiVoUlUmaSTxxQEPoNkhkUMVa5riYfVQ49Dl8gR+iig0aefLDm/JirMoN8t+6C5eplIq/2/+o8vPF6jSTbOP6JnQ0n8ZC7G6YptYnL0/HL2pYmQx7NKWn8GX1wuPWWJpBIJNWA2yuEh7meGpiKKFbV8aln647+FLAsTQmxxIyjSuHU2VV8kA9ljI4LaoLSq2Ix0y2jy3Ke2ZBULPHgQ4YONUdeHPcs98dWPvEydy2zm5XGPR4QIM3KPAgt5V1fN5AQVDvd9n3vNnihuxzW263lGiMbJLsN3WkNCZIM2aBpLp56983Mg=="

/**
 * Base64 of an X.509-encoded RSA public key, the form X509EncodedKeySpec needs.
 */
private const val PUBLIC_KEY =
    "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA+Arccliw4cQMMmuV2h2rD1IUgBJDkC81Sx0kD2pZRlYjLvZOMt/m+gXKKGx8belOBOrJfizZxAUht2IOzlOeTJvmIf13Dqj2koubGlpjtUcRWHMiiCj/8aiDVRjO7RbFA0AgODleta7q9A8QZLWze1KhlSHSo56OZj+rVcNG9rsi8RQdGErBFNnJe1VpUbA7ixta97h5c1AVoMghJtYRNRX8jgDgzLQrk2ELLe2EkQWRZl5BVE7A42lVQZ3tgUhYm581d1D7pxJZ9BO/SJaMT1khZIC0mh17ajqbo2tA4/ctqketX5h0KHgmgEJGP7+2dxXH6FQ5qYncDsJzhZ5dMQIDAQAB"

fun parseVerifiedData(
    fullData: String,
): List<String> {

    val validData: MutableList<String> = mutableListOf()

    // Only an exactly empty string triggers the fallback. For example, "a|s1,b|s2" splits into the
    // entries "a|s1" and "b|s2".
    val verifiedListNoKey = (if (fullData.isEmpty()) DEFAULT_SIGNED_DATA else fullData).split(",")

    verifiedListNoKey.forEach { singleSignedData ->
        try {
            val pair = singleSignedData.split("|")
            // "a|b|c" gives three parts and is rejected, so the data part can contain neither "|"
            // nor ",".
            if (pair.size != 2 || !verifySignature(pair[0], pair[1], PUBLIC_KEY))
                // Throwing sends a failed check to the same catch as Base64 or key errors, so
                // every kind of failure just skips the entry.
                throw InvalidKeyException("Data does not match provided Key")
            validData.add(pair[0])
        } catch (e: Exception) {
            // entries that fail verification are skipped
        }
    }
    // The kept data parts stay in input order, and duplicates are kept.
    return validData
}

private fun verifySignature(
    data: String, signature: String,
    base64PubKey: String
): Boolean {

    // Bad Base64 throws IllegalArgumentException, which the caller's catch absorbs.
    val receivedSign = Base64.decode(signature, Base64.DEFAULT)
    val decodedPubKey = Base64.decode(base64PubKey, Base64.DEFAULT)

    val keyFactory = KeyFactory.getInstance("RSA")
    // The key is decoded and parsed again for each entry.
    val pubKey = keyFactory.generatePublic(X509EncodedKeySpec(decodedPubKey))

    val signature = Signature.getInstance("SHA256withRSA")
    signature.initVerify(pubKey)

    // Kotlin's toByteArray uses UTF-8, so the signature must cover the data string's UTF-8 bytes.
    signature.update(data.toByteArray())
    return signature.verify(receivedSign)
}
