package authclient;

/** The sign-in API a request is made for. */
public class AuthApi {
}
