// Stand-in for Kotlin's PlatformThreadLocalRandom: random bits from ThreadLocalRandom.
package modern;

import java.util.concurrent.ThreadLocalRandom;

public class ModernSdkHelper extends app.compat.PlatformSdkHelper {
    @Override
    public int resolve(int bits) {
        return bits == 0 ? 0 : ThreadLocalRandom.current().nextInt() >>> (32 - bits);
    }
}
