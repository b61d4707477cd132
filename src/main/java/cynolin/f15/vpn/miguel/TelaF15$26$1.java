package cynolin.f15.vpn.miguel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gives Gson the list-of-maps generic type that erasure would lose. The argument is unused.
 */
class TelaF15$26$1 extends TypeToken<ArrayList<HashMap<String, Object>>> {
    TelaF15$26$1(DialogClickListener dialogClickListener) {
    }
}
