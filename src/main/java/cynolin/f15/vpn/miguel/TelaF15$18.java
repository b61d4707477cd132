package cynolin.f15.vpn.miguel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gives Gson the generic type of the stored server list. The constructor argument is unused.
 */
class TelaF15$18 extends TypeToken<ArrayList<HashMap<String, Object>>> 
{
    TelaF15$18(TelaF15 telaF15) 
    {
    }
}
