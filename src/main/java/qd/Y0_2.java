package qd;

public final class Y0_2 {
    public static final p0_2 a(int id, String type) {
        return b_2.b(id, type);
    }

    public static final p0_2 b(String type) {
        return Z0_2.a(type);
    }
}
