package standin.server;

import com.google.gson.JsonObject;

/** One call of the stand-in server (see StandInServer): answers the JSON body sent back with HTTP 200. */
interface Handler {
    JsonObject handle(Call call);
}
