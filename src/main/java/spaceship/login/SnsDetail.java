package spaceship.login;

import java.util.Objects;

import i.o.f.a.c_2;

public class SnsDetail {

    @c_2("snsName")
    public String snsName;

    @c_2("nickName")
    public String nickName;

    /**
     * Equality uses snsName and nickName and tolerates nulls in both. hashCode uses the same pair,
     * so the two stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SnsDetail)) return false;
        SnsDetail snsDetail = (SnsDetail) o;
        return Objects.equals(snsName, snsDetail.snsName) &&
                Objects.equals(nickName, snsDetail.nickName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(snsName, nickName);
    }
}
