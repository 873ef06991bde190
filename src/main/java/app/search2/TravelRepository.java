/*
 * Repository of journey searches in the Java form of Kotlin suspend functions: each
 * Object-returning method takes a Continuation last and returns either its result or the
 * coroutine-suspended marker. observeJourneys does not suspend and returns its Flow directly,
 * while fetchDetails suspends and then completes with a Flow.
 */
package app.search2;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import app.claims.WelviDexClaimRequest;
import app.claims.WelviDexInfo;
import app.claims.WelviDexInfo2;
import app.claims.WelviDexLinkResult;
import app.claims.WelviDexTicketRequest;

public interface TravelRepository {
    Object refresh(Continuation<? super Unit> continuation);

    Object clearJourneys(Continuation<? super Unit> continuation);

    Object deleteSearch(WelviDexClaimRequest welviDexClaimRequest, Continuation<? super WelviDexLinkResult> continuation);

    Object fetchDetails(String id, int index, Continuation<? super Flow<WelviDexInfo2>> continuation);

    Flow<List<WelviDexInfo>> observeJourneys();

    Object saveSearch(WelviDexTicketRequest welviDexTicketRequest, Continuation<? super WelviDexLinkResult> continuation);
}
