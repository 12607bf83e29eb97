// Stand-in for Kotlin's FallbackThreadLocalRandom: random bits from ThreadLocalRandom.
package app.compat;

import java.util.concurrent.ThreadLocalRandom;

public class LegacySdkHelper extends PlatformSdkHelper {
    @Override
    public int resolve(int bits) {
        return bits == 0 ? 0 : ThreadLocalRandom.current().nextInt() >>> (32 - bits);
    }
}
