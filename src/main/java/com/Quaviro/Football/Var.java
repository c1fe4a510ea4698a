package com.Quaviro.Football;

/**
 * @ClassName: Var
 * @Description: The store key and interstitial ids; replace the placeholders with your own
 * 
 */
public class Var {
	public static final String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
	public static final String[] AdmobInterstitials = { "YOUR_ADMOB_INTERSTITIAL_ID" };
	public static final String[] FBInterstitials = { "YOUR_FACEBOOK_INTERSTITIAL_ID" };
}
