/*
 * Saved view state that carries, besides the parent state, a map from string keys to Bundles.
 * writeToParcel writes the parent state, then the entry count, then every key as a string array
 * and every bundle as a typed array. The private parcel constructor reads these back in the same
 * order and rebuilds the map by pairing keys and bundles by index. CREATOR exposes that
 * constructor to the Parcelable framework and forwards a class loader when one is supplied.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
   public static final Creator<ExtendableSavedState> CREATOR;
   public final SimpleArrayMap<String, Bundle> states;

   static {
      CREATOR = new ClassLoaderCreator<ExtendableSavedState>() {
         @Override
         public ExtendableSavedState createFromParcel(Parcel source) {
            // Without a loader, null is passed on to the parent constructor.
            return new ExtendableSavedState(source, null);
         }

         @Override
         public ExtendableSavedState createFromParcel(Parcel source, ClassLoader loader) {
            return new ExtendableSavedState(source, loader);
         }

         @Override
         public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
         }
      };
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ExtendableSavedState{");
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append(" states=");
      builder.append(this.states);
      builder.append("}");
      return builder.toString();
   }

   public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      int size = this.states.size();
      dest.writeInt(size);
      // Keys and values go into parallel arrays, so index i in each belongs to the same entry.
      String[] keys = new String[size];
      Bundle[] bundles = new Bundle[size];

      for(int index = 0; index < size; ++index) {
         keys[index] = this.states.keyAt(index);
         bundles[index] = this.states.valueAt(index);
      }

      dest.writeStringArray(keys);
      dest.writeTypedArray(bundles, 0);
   }

   public ExtendableSavedState(Parcelable superState) {
      super(superState);
      this.states = new SimpleArrayMap<>();
   }

   private ExtendableSavedState(Parcel source, ClassLoader loader) {
      super(source, loader);
      // The count comes first so both arrays can be sized exactly as written; readStringArray and
      // readTypedArray fill arrays that already exist.
      int size = source.readInt();
      String[] keys = new String[size];
      source.readStringArray(keys);
      Bundle[] bundles = new Bundle[size];
      source.readTypedArray(bundles, Bundle.CREATOR);
      this.states = new SimpleArrayMap<>(size);

      for(int index = 0; index < size; ++index) {
         // Example: keys {"a","b"} with bundles {x,y} rebuild as a to x and b to y.
         this.states.put(keys[index], bundles[index]);
      }

   }

}
