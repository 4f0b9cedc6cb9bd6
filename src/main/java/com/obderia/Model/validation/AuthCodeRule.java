package com.obderia.Model.validation;

/**
 * Rule of RuleType.AuthCode. It also guards the free feedback text (FeedbackActivity), so like
 * AnyValidator it accepts any text that is not blank.
 */
public class AuthCodeRule extends AnyValidator {
}
