// Stand-in for the Kotlin intrinsics' COROUTINE_SUSPENDED marker (obfuscated name S3.a_2).
package S3;

public enum a_2 {
    COROUTINE_SUSPENDED
}
