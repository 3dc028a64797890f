/*
 * Creates the view models of the view-model component by id: get() switches on
 * switchingProvider_id and calls one view model constructor with its single dependency. Eleven of
 * the twelve cases take a feature repository from a static ViewModelCImpl accessor on
 * viewModelComponent. DatabaseViewModel instead takes the watch-history DAO from
 * singletonComponent. The two components and the id are set in the constructor and never change,
 * so a provider always serves the same view model type from the same pair of components.
 */
package com.ht.hantang;

import com.ht.hantang.viewmodel.AdConfigViewModel;
import com.ht.hantang.viewmodel.CashOutViewModel;
import com.ht.hantang.viewmodel.DatabaseViewModel;
import com.ht.hantang.viewmodel.InteractiveDramaViewModel;
import com.ht.hantang.viewmodel.MainViewModel;
import com.ht.hantang.viewmodel.PlayViewModel;
import com.ht.hantang.viewmodel.SearchViewModel;
import com.ht.hantang.viewmodel.SquareViewModel;
import com.ht.hantang.viewmodel.TeenViewModel;
import com.ht.hantang.viewmodel.TheaterViewModel;
import com.ht.hantang.viewmodel.UserViewModel;
import com.ht.hantang.viewmodel.WelfareViewModel;

import dagger.internal.Provider;

/**
 * Creates the view model chosen by switchingProvider_id. Ids 0 to 11 are valid, and anything else
 * throws AssertionError. Each get() returns a new instance.
 */
public final class ViewModelCSwitchingProvider implements Provider {
    /**
     * Read only by case 2, for the watch-history DAO.
     */
    public final DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent;
    public final int switchingProvider_id;
    /**
     * Supplies the repository for every case except 2.
     */
    public final DaggerMyApplication_HiltComponents_SingletonC$ViewModelCImpl viewModelComponent;


    /**
     * The view-model component comes before the id in this argument list. Nothing is checked, so
     * an id outside 0 to 11 fails only inside get().
     */
    public ViewModelCSwitchingProvider(final DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl singletonComponent, final DaggerMyApplication_HiltComponents_SingletonC$ViewModelCImpl viewModelComponent, final int id) {
        this.singletonComponent = singletonComponent;
        this.viewModelComponent = viewModelComponent;
        this.switchingProvider_id = id;
    }

    /**
     * Returns Object, so callers cast to the view model the id names; for example, id 5 gives a
     * PlayViewModel and id 2 gives a DatabaseViewModel.
     */
    @Override
    public Object get() {
        // Ids must match the numbers the components pass in. Reordering cases changes which view
        // model an existing id yields.
        switch(this.switchingProvider_id) {
            case 0: {
                // Most view models take their repository from viewModelComponent; case 2 is the
                // exception.
                return new AdConfigViewModel(DaggerMyApplication_HiltComponents_SingletonC$ViewModelCImpl.getAdConfigRepository(this.viewModelComponent));
            }
            // Each case passes the repository straight to the constructor with no null check.
            // SingletonCSwitchingProvider, by contrast, passes every result through
            // checkNotNullReturn.
            case 1: {
                return new CashOutViewModel(DaggerMyApplication_HiltComponents_SingletonC$ViewModelCImpl.getCashOutRepository(this.viewModelComponent));
            }
            case 2: {
                // This is the only view model wired from the singleton component. It takes the
                // watch-history DAO directly, with no repository.
                return new DatabaseViewModel(DaggerMyApplication_HiltComponents_SingletonC$SingletonCImpl.getWatchHistoryDao(this.singletonComponent));
            }
            case 3: {
                return new InteractiveDramaViewModel(DaggerMyApplication_HiltComponents_SingletonC$ViewModelCImpl.getInteractiveDramaRepository(this.viewModelComponent));
            }
            case 4: {
                return new MainViewModel(DaggerMyApplication_HiltComponents_SingletonC$ViewModelCImpl.getMainRepository(this.viewModelComponent));
            }
            case 5: {
                return new PlayViewModel(DaggerMyApplication_HiltComponents_SingletonC$ViewModelCImpl.getPlayRepository(this.viewModelComponent));
            }
            case 6: {
                return new SearchViewModel(DaggerMyApplication_HiltComponents_SingletonC$ViewModelCImpl.getSearchRepository(this.viewModelComponent));
            }
            case 7: {
                return new SquareViewModel(DaggerMyApplication_HiltComponents_SingletonC$ViewModelCImpl.getSquareRepository(this.viewModelComponent));
            }
            case 8: {
                return new TeenViewModel(DaggerMyApplication_HiltComponents_SingletonC$ViewModelCImpl.getTeenRepository(this.viewModelComponent));
            }
            case 9: {
                return new TheaterViewModel(DaggerMyApplication_HiltComponents_SingletonC$ViewModelCImpl.getTheaterRepository(this.viewModelComponent));
            }
            case 10: {
                return new UserViewModel(DaggerMyApplication_HiltComponents_SingletonC$ViewModelCImpl.getUserRepository(this.viewModelComponent));
            }
            // Case 11 is the last valid id; a view model added after it would take id 12 without
            // moving the existing ones.
            case 11: {
                return new WelfareViewModel(DaggerMyApplication_HiltComponents_SingletonC$ViewModelCImpl.getWelfareRepository(this.viewModelComponent));
            }
            // For any other id the AssertionError message is the id itself, so id 12 reports "12".
            default: {
                throw new AssertionError(this.switchingProvider_id);
            }
        }
    }
}
