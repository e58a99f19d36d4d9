// Stand-in for the variable scope of the Firebase Analytics (measurement) SDK's embedded
// rule-script engine, under the name the files use (app.account.ScriptScope): assign(name, value)
// sets a variable. No rule script runs here.
package app.account;

import com.google.android.gms.internal.measurement.o_2;

import java.util.HashMap;
import java.util.Map;

public class ScriptScope {
    private final Map<String, o_2> variables = new HashMap<>();

    public void assign(String name, o_2 value) {
        variables.put(name, value);
    }
}
