/*
 * Holds one shared SerializableSdkHelper and one random source, chosen by API level when the class
 * loads. Subclasses implement resolve, and the shown subclass draws its bits from that shared
 * source.
 */
package app.compat;

import android.os.Build;
import kotlin.random.AbstractPlatformRandom;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.jdk8.PlatformThreadLocalRandom;

public abstract class SdkHelper {
    public static final SerializableSdkHelper INSTANCE;
    public static final AbstractPlatformRandom delegate;

    static {
        SerializableSdkHelper serializableSdkHelper = new SerializableSdkHelper();
        INSTANCE = serializableSdkHelper;
        Integer num = Build.VERSION.SDK_INT;
        // A null API level also picks PlatformThreadLocalRandom; only a known level below 34 gets
        // FallbackThreadLocalRandom.
        delegate = (num != null && num.intValue() < 34) ? new FallbackThreadLocalRandom() : new PlatformThreadLocalRandom();
    }

    /**
     * In the shown subclass, the argument goes unchanged to the delegate's nextBits.
     */
    public abstract int resolve(int i);
}
