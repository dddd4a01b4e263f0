/*
 * Builds one PresenterProviders per screen. The constructor creates the bound presenters, then
 * walks the class hierarchy to set the annotated fields. get caches each presenter in the store by
 * class name, so a class named in the annotation and in a field gets one shared instance. The
 * order of creation fixes getPresenter's indexes.
 */
package com.albeza.common.lib.mvp.presenter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Creates the presenters a screen names in @PresenterBinding, keeps them in a PresenterStore and
 * fills the screen's @InjectPresenter fields with them.
 */
public class PresenterProviders {

    private final PresenterStore<BasePresenter> store = new PresenterStore<>();
    private final List<BasePresenter> presenters = new ArrayList<>();

    private PresenterProviders(Object screen) {
        PresenterBinding binding = screen.getClass().getAnnotation(PresenterBinding.class);
        if (binding != null) {
            // Bound presenters come first, so index 0 is the first listed class; with no
            // annotation it is the first injected field found.
            for (Class<? extends BasePresenter> type : binding.presenter()) {
                get(type);
            }
        }
        for (Class<?> c = screen.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getAnnotation(InjectPresenter.class) == null) continue;
                try {
                    field.setAccessible(true);
                    // Field types must be BasePresenter subclasses, or asSubclass throws
                    // ClassCastException.
                    field.set(screen, get(field.getType().asSubclass(BasePresenter.class)));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public static PresenterProviders of(Object screen) {
        return new PresenterProviders(screen);
    }

    private BasePresenter get(Class<? extends BasePresenter> type) {
        BasePresenter presenter = store.getPresenter(type.getName());
        if (presenter == null) {
            try {
                // Needs an accessible no-argument constructor; any failure is rethrown unchecked
                // with the class name.
                presenter = type.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + type.getName(), e);
            }
            store.putPresenter(type.getName(), presenter);
            presenters.add(presenter);
        }
        return presenter;
    }

    @SuppressWarnings("unchecked")
    public <P extends BasePresenter> P getPresenter(int index) {
        // An index past the end gives null; a P that does not match fails with ClassCastException
        // at the caller.
        return index < presenters.size() ? (P) presenters.get(index) : null;
    }

    public PresenterStore<BasePresenter> getStore() {
        return store;
    }
}
