// Stand-in for com.webank.facelight.Request.Param of the WeBank face verification SDK (not served
// on any registry): values every request of the SDK carries.
package com.webank.facelight.Request;

public class Param {
    /** The session token the login answer gives. */
    public static String csrfToken;
    /** The camera's rotation, in degrees, as text. */
    public static String rolateInfo;
}
