/*
 * Maps seat and coach attribute codes to readable English descriptions in a static table filled
 * once when the class loads, and groups related constant sets for seat preferences, fulfilment
 * methods, bus operators and fare types. Callers look a code up in descriptions to show its text.
 * SeatPreference and FareType carry their own code strings through getCode, and only some of those
 * codes are keys of the table.
 */
package app.ticketing;

import java.util.HashMap;

@SuppressWarnings("SuspiciousMethodCalls")
public class AccessibilityCodes {

    /**
     * Public and mutable, so any caller can add or replace entries after the static block runs;
     * lookups are case-sensitive and an unknown code returns null from get. Being a HashMap, it
     * does not keep the insertion order below when iterated.
     */
    public static HashMap<String,String> descriptions = new HashMap<>();

    static {
        // Several keys share a description, for example SMKN and SING both give No Smoking and
        // ENT1 and ENT2 both give Entertainment System, so a description cannot be mapped back to
        // a single code.
        descriptions.put("SMKY", "Smoking");
        descriptions.put("SMKN", "No Smoking");
        descriptions.put("RSTY", "Restaurant");
        descriptions.put("RSTN", "No Restaurant");
        descriptions.put("FACE", "Forwards");
        descriptions.put("BACK", "Backwards");
        descriptions.put("AIRL", "Airline");
        descriptions.put("FEML", "Female");
        descriptions.put("MALE", "Male");
        descriptions.put("TOGR", "Together");
        descriptions.put("SOLO", "Solo");
        descriptions.put("COND", "Connecting door");
        descriptions.put("IND", "Individual");
        descriptions.put("WIND", "Window");
        descriptions.put("AISL", "Aisle");
        descriptions.put("MIDD", "Middle");
        descriptions.put("UPPR", "Upper");
        descriptions.put("LOWR", "Lower");
        descriptions.put("CNTR", "Centre");
        descriptions.put("END", "End");
        descriptions.put("VIDO", "Video");
        descriptions.put("BAD", "Bad");
        descriptions.put("GOOD", "Good");
        descriptions.put("FAMY", "Family");
        descriptions.put("QUIE", "Quiet");
        descriptions.put("BUSI", "Business");
        descriptions.put("NRWC", "Near Toilet");
        descriptions.put("VIS1", "Visual 1");
        descriptions.put("VIS2", "Visual 2");
        descriptions.put("NRSM", "Near Smoking");
        descriptions.put("ASMK", "Away from Smoking");
        descriptions.put("SEG1", "Age Groups 1");
        descriptions.put("SEG2", "Age Groups 2");
        descriptions.put("LEGM", "More leg room");
        descriptions.put("LEGL", "Less leg room");
        descriptions.put("WIDE", "Wider seat");
        descriptions.put("NARR", "Narrower seat");
        descriptions.put("FEMO", "Female only areas");
        descriptions.put("MALO", "Male only areas");
        descriptions.put("SING", "No Smoking");
        descriptions.put("LEAV", "Do not disturb");
        descriptions.put("ENT1", "Entertainment System");
        descriptions.put("ENT2", "Entertainment System");
        descriptions.put("POWE", "Power Sockets");
        descriptions.put("LUGG", "Seats close to luggage racks");
        descriptions.put("BINS", "Seats close to bins");
        descriptions.put("WORK", "Workstations");
        descriptions.put("CTAB", "Clear table");
        descriptions.put("TABL", "Table seats");
        descriptions.put("MTGT", "Meet and Greet seats");
        descriptions.put("PSEA", "Priority seating");
        descriptions.put("PLUG", "Priority Luggage");
        descriptions.put("PASS", "Priority Assist");
        descriptions.put("PDOR", "Priority Assist at door");
        descriptions.put("PTRN", "Priority Assist onto the train");
        descriptions.put("PGUD", "Priority with Guide dog");
        descriptions.put("PIND", "Priority Induction loop");
        descriptions.put("PEYE", "Watchful eye seat");
        descriptions.put("WCHR", "Wheelchair space");
        descriptions.put("WCHC", "Wheelchair companion");
        descriptions.put("SAFE", "Secure area");
        descriptions.put("HTBT", "Health and Beauty");
        descriptions.put("CBAR", "Café / Bar area seats");
        descriptions.put("BABY", "Near to baby change facilities");
        descriptions.put("LEAT", "Leather");
        descriptions.put("CLSP", "Close to shop");
        descriptions.put("AWFB", "Away from bin");
        descriptions.put("STAG", "Stag night");
        descriptions.put("HENS", "Hen night");
        descriptions.put("FOOT", "Football");
        descriptions.put("TEAM", "Football seats allocated by team");
        descriptions.put("WIFI", "Wifi");
        descriptions.put("STBK", "Seatback");
        descriptions.put("SCIT", "Elderly");
        descriptions.put("YOUT", "Youth");
        descriptions.put("GUID", "Guide dogs");
        descriptions.put("GOAT", "Accompanying animals");
        descriptions.put("HEAD", "Headsets");
        descriptions.put("RADI", "Radios");
        descriptions.put("GAME", "Games");
        descriptions.put("DVDS", "DVD");
        descriptions.put("INET", "Internet connected");
        descriptions.put("RECL", "Reclining");
        descriptions.put("OSTE", "Osteopathic");
        descriptions.put("VRHS", "Right hand");
        descriptions.put("VLHS", "Left hand");
        descriptions.put("VPL", "With pillar");
        descriptions.put("VNPL", "Without pillar");
    }


    public static void handleCode(String code) {

    }


    /**
     * Seat preference choices, each carrying the code that getCode returns.
     */
    public enum SeatPreference {
        OUTWARD("OUT"),
        RETURN("RET"),
        /**
         * The three don't-mind codes differ only in their count of plus signs (three, four, five),
         * so a prefix test would confuse them and they must be compared whole.
         */
        FACE_DONT_MIND("+++"),
        FORWARDS("FACE"),
        BACKWARDS("BACK"),
        WINDOW_OR_AISLE_DONT_MIND("++++"),
        WINDOW("WIND"),
        AISLE("AISL"),
        TABLE_OR_AIRLINE_DONT_MIND("+++++"),
        TABLE_SEAT("TABL"),
        AIRLINE_SEAT("AIRL"),
        POWER_SOCKET("POWE"),
        QUIET_COACH("QUIE"),
        NEAR_TOILET("NRWC"),
        NEAR_LUGGAGE_RACK("LUGG"),
        VIDEO("VIDO");

        private final String id;

        SeatPreference(String id) {
            this.id = id;
        }

        /**
         * Eleven of the sixteen codes, FACE through VIDO, are keys of descriptions; OUT, RET and
         * the plus-sign codes are not, so looking them up returns null.
         */
        public String getCode() {
            return id;
        }
    }

    /**
     * Ways a ticket can be fulfilled; these constants carry no code, so only their names and
     * declaration order identify them.
     */
    public enum TicketFulfilment {
        LOAD_TO_WALLET,
        DOWNLOAD,
        COLLECT,
        ITSO_FULFILLMENT,
        SMART_CARD,
        POST
    }

    /**
     * Bus operators, with no attached code.
     */
    public enum BusOperator {
        PLUS_BUS,
        FIRST_BUS
    }

    /**
     * Codes for ADULTS and CHILDREN, day tickets and London zone ranges; some contain spaces or
     * hyphens, such as Off Peak and 1-2, and none of them are keys of descriptions.
     */
    public enum FareType {
        ADULTS("ADT"),
        CHILDREN("CHLD"),
        DAY_ANY_TIME("Anytime"),
        DAY_OFF_PEAK("Off Peak"),
        LONDON_ZONES_1_2("1-2"),
        LONDON_ZONES_1_4("1-4"),
        LONDON_ZONES_1_6("1-6");

        private final String id;

        FareType(String id) {
            this.id = id;
        }

        /**
         * Returns the code text exactly as declared, so DAY_OFF_PEAK gives Off Peak, space
         * included.
         */
        public String getCode() {
            return id;
        }
    }
}
