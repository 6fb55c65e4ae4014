/*
 * Static setter that writes a ValraVexRepository into the view model's public valraVexRepository
 * field.
 */
package app.valravex;

import dagger.MembersInjector;

import app.valravex.viewmodel.ValraVexRepository;

public abstract class FieldInjector implements MembersInjector<ValraVexViewModel> {
    public static void injectRepository(ValraVexViewModel viewModel, ValraVexRepository repository) {
        viewModel.valraVexRepository = repository;
    }
}
