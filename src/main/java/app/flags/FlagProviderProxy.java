/*
 * Client-side Binder wrapper that keeps the remote binder it is given and returns it from
 * asBinder; its descriptor is a fixed interface name.
 */
package app.flags;

import android.os.IBinder;
import android.os.IInterface;

public class FlagProviderProxy implements IInterface {
  private final IBinder remote;
  private final String descriptor;

   protected FlagProviderProxy(final IBinder remote, final String descriptor) {

      this.remote = remote;
      this.descriptor = "com.google.android.gms.flags.IFlagProvider";
   }

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }


}
