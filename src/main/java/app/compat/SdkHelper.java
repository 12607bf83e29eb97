package app.compat;

public abstract class SdkHelper {
    public static final SerializableSdkHelper INSTANCE;
    public static final PlatformSdkHelper delegate;

    static {
        SerializableSdkHelper serializableSdkHelper = new SerializableSdkHelper();
        INSTANCE = serializableSdkHelper;
        Integer num = platform.PlatformInfo.apiLevel;
        // A null API level also picks ModernSdkHelper; only a known level below 34 gets
        // LegacySdkHelper.
        delegate = (num != null && num.intValue() < 34) ? new LegacySdkHelper() : new modern.ModernSdkHelper();
    }

    public abstract int resolve(int i);
}
