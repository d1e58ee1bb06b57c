// Stand-in for the mobile ads SDK's ad listener (b.d.b.a.a.b_2). a(int) answers that no ad came (here
// always, code 3); d() would say that one loaded, a() that it closed; c() and e() are other ad events.
package b.d.b.a.a;

public abstract class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
