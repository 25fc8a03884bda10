/*
 * Server-side Binder base that registers itself under a fixed interface name and routes incoming
 * transactions. System codes are offered to Binder first, user codes must carry the matching
 * interface token, and the rest go to dispatchTransact.
 */
package app.flags;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class FlagProviderStub extends Binder implements IInterface {
   protected FlagProviderStub(final String tag) {

      // Registering the descriptor lets queryLocalInterface return this object for in-process
      // callers asking for that name.
      attachInterface(this, "com.google.android.gms.flags.IFlagProvider");
   }

   @Override
   public boolean onTransact(final int code, final Parcel parcel, final Parcel reply, final int flags) throws RemoteException {
      // Codes above the last user call transaction are handled by Binder itself
      if (code > IBinder.LAST_CALL_TRANSACTION) {
         if (super.onTransact(code, parcel, reply, flags)) {
            return true;
         }
      } else {
         // enforceInterface throws SecurityException when the parcel's leading token differs, so
         // mismatched callers never reach dispatchTransact.
         parcel.enforceInterface(this.getInterfaceDescriptor());
      }

      // Reached for user codes and for system codes that Binder did not handle.
      return this.dispatchTransact(code, parcel, reply, flags);
   }

  // Subclasses handle the actual transactions
  protected boolean dispatchTransact(final int code, final Parcel parcel, final Parcel reply, final int flags) throws
      RemoteException {
    throw null;
  }

  @Override
   public IBinder asBinder() {
      return this;
   }
}
