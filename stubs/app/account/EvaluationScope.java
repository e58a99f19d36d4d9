// Stand-in for the measurement rule-script scope (see ScriptScope) under the other name the files
// use (app.account.EvaluationScope).
package app.account;

public class EvaluationScope extends ScriptScope {
}
