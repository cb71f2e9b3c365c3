// Stand-in for a shrunk action code operation sent to Dart.
package ja;

public enum p_2
{
    PASSWORD_RESET, VERIFY_EMAIL, RECOVER_EMAIL, EMAIL_SIGN_IN, VERIFY_AND_CHANGE_EMAIL, REVERT_SECOND_FACTOR_ADDITION
}
