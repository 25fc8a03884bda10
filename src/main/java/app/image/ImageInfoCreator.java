package app.image;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a WebImage from a safe-parcel, where each field carries its own id, so fields may
 * arrive in any order.
 */
public final class ImageInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end marks where this object's fields stop; reading must not go past it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Uri uri = null;
        int height = 0;
        int width = 0;
        int versionCode = 0;
        // Fields that never appear keep their defaults: null uri and zero sizes and version.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                versionCode = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
            } else if (fieldId == 3) {
                width = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                height = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Checks that reading stopped exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // WebImage's public constructor sets its own version code, so the one read is not passed.
        return new WebImage(uri, width, height);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new WebImage[size];
    }
}
