/*
 * A ViewModel base that null-checks both arguments, then hands the add-entity request to the
 * DocumentRepository the subclass returns from getRepository. The repository's LiveData is
 * returned unchanged.
 */
package app.documents;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.ixlevio.documents.models.AddEntityRequestModel;

import kotlin.jvm.internal.Intrinsics;

public abstract class EntityViewModel extends ViewModel {

    public abstract DocumentRepository getRepository();

    public final LiveData addEntity(String entity, AddEntityRequestModel addEntityRequest) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        Intrinsics.checkNotNullParameter(addEntityRequest, "addEntityRequest");
        return getRepository().addEntity(entity, addEntityRequest);
    }

}
