package app.garvoria;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Methods taking a Continuation are Kotlin suspend functions. getCachedBraroza returns directly,
 * while getBraroza returns a Flow of lists.
 */
public interface GarvoriaDao {
  Object saveGarvoria(GarvoriaEntity garvoria, Continuation<? super Unit> continuation);

  Object saveBraroza(List<GarvoriaEntity> braroza, Continuation<? super Unit> continuation);

  Object clearBraroza(Continuation<? super Unit> continuation);

  Object loadGarvoria(Continuation<? super GarvoriaEntity> continuation);

  List<GarvoriaEntity> getCachedBraroza();

  Flow<List<GarvoriaEntity>> getBraroza();
}
