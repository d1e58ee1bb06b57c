// Stand-in for a class of the mobile ads SDK's internals (b.d.b.a.g.a.t22): the native ad loader builder. It keeps what it is given;
// t0() builds, and the loader b.d.b.a.a.c_2 answers the kept listener.
package b.d.b.a.g.a;

import android.os.RemoteException;

public class t22 {
    public final String adUnitId;
    public h3 appInstallListener;
    public k3 contentListener;
    public w0 options;
    public o12 listener;

    public t22(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(h3 appInstallListener) throws RemoteException {
        this.appInstallListener = appInstallListener;
    }

    public void a(k3 contentListener) throws RemoteException {
        this.contentListener = contentListener;
    }

    public void a(w0 options) throws RemoteException {
        this.options = options;
    }

    public void a(o12 listener) throws RemoteException {
        this.listener = listener;
    }

    public t22 t0() throws RemoteException {
        return this;
    }
}
