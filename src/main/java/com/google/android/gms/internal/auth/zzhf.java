/*
 * Passes the given Unsafe up to zzhh. The double and float methods convert values to and from
 * their long and int bit patterns around the zzj, zzi, zzn and zzm calls, each of which takes a
 * target object and an offset. The boolean methods go to one of two static zzhi helpers, chosen by
 * zzhi.zza.
 */
package com.google.android.gms.internal.auth;

import sun.misc.Unsafe;

final class zzhf extends zzhh {
    zzhf(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final double zza(Object target, long offset) {
        return Double.longBitsToDouble(zzj(target, offset));
    }

    @Override
    public final float zzb(Object target, long offset) {
        return Float.intBitsToFloat(zzi(target, offset));
    }

    @Override
    public final void zzc(Object target, long offset, boolean value) {
        if (zzhi.zza) {
            zzhi.access$4700(target, offset, value);
        } else {
            zzhi.access$6100(target, offset, value);
        }
    }

    @Override
    public final void zzd(Object target, long offset, double value) {
        // Double.doubleToLongBits maps 1.0 to 0x3FF0000000000000 and folds every NaN into one
        // canonical pattern, so a non-canonical NaN is not kept bit for bit.
        zzn(target, offset, Double.doubleToLongBits(value));
    }

    @Override
    public final void zze(Object target, long offset, float value) {
        zzm(target, offset, Float.floatToIntBits(value));
    }

    @Override
    public final boolean zzf(Object target, long offset) {
        if (zzhi.zza) {
            return zzhi.zzq(target, offset);
        }
        return zzhi.zzr(target, offset);
    }
}
