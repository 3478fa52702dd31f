package spaceship.login;

import java.util.List;

import i.o.f.a.c_2;

public class AccountSecurityInfo {

    @c_2("userId")
    public String userId;

    @c_2("bindPhone")
    public String bindPhone;

    /**
     * Null, not an empty list, when the response omits bindSnsDetail.
     */
    @c_2("bindSnsDetail")
    public List<SnsDetail> bindSnsDetails;
}
