/*
 * Implements resolve by returning nextBits from SdkHelper's shared delegate.
 */
package app.compat;

import java.io.Serializable;

public final class SerializableSdkHelper extends SdkHelper implements Serializable {
    @Override
    public final int resolve(int i) {
        return SdkHelper.delegate.nextBits(i);
    }
}
